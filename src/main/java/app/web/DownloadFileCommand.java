package app.web;

import app.command.callback.Command;

/**
 * 下载APP Command
 */
public interface DownloadFileCommand extends Command {


}
