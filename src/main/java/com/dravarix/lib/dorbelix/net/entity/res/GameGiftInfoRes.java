/*
 * Groups a list of GameGiftInfo with one GameGiftCommonConfig; either may be null.
 */
package com.dravarix.lib.dorbelix.net.entity.res;

import java.util.List;

public class GameGiftInfoRes {
    public List<GameGiftInfo> gifts;
    public GameGiftCommonConfig conmonConfig;
}
