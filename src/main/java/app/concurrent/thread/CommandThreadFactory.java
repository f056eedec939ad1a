package app.concurrent.thread;

import app.ubt.log.NamedThreadFactory;

/**
 * Names the command pool's threads "api_command_<id>".
 */
public class CommandThreadFactory extends NamedThreadFactory {
    public CommandThreadFactory() {
        super("api_command");
    }
}
