package core.game.sdk.play.dialog.event;

/**
 * EventBus event: the game's lottery state changed and should be reloaded.
 */
public class LotteryRefreshEvent {
}
