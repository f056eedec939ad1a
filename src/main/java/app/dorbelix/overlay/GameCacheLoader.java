/*
 * Downloads a game build into the app's external cache and finds its entry page. Files live under
 * <externalCache>/game/<gameId>/<gameVer>/, and a version counts as cached when a non-empty direct
 * subdirectory of that folder holds an index.html. isGameCached and getCachedIndexPath run the
 * same scan, the second returning that page's absolute path. downloadGame runs a DownloadTask into
 * the folder and, once it finishes, repeats the scan and hands the index path to the callback.
 */
package app.dorbelix.overlay;

import android.webkit.ValueCallback;

import com.dravarix.lib.dorbelix.web.WebGameActivity;

import app.download.DownloadTask;
import app.download.DownloadWorker;

import java.io.File;

public class GameCacheLoader {

    /**
     * 下载缓存
     */
    public void downloadGame(WebGameActivity activity, String gameId, String gameVer, String gameUrl, ValueCallback<String> callback) {
        // The target directory ends with a slash and is the same folder the two lookup methods
        // scan, so a finished download is found by them.
        DownloadTask task = new DownloadTask(gameUrl, activity.getExternalCacheDir().getAbsolutePath() + "/game/" + gameId + "/" + gameVer + "/", activity, new DownloadWorker.DownloadListener2() {

            @Override
            public void onFinished() {
                // The callback runs only when the scan finds an index.html; if the download yields
                // no such file, the caller is never called back.
                if(isGameCached(activity, gameId, gameVer)){
                    String path = getCachedIndexPath(activity, gameId, gameVer);
                    if(callback != null){
                        callback.onReceiveValue(path);
                    }
                }
            }
        });
        task.execute();
    }

    public boolean isGameCached(WebGameActivity activity, String gameId, String gameVer) {
        //判断是否已经有该版本的游戏
        String url = activity.getExternalCacheDir().getAbsolutePath()+"/game/"+gameId+"/"+gameVer;
        File gameCache = new File(url);
        // The version folder must exist and hold at least one entry before the per-subdirectory
        // search begins.
        if(gameCache.exists() && gameCache.listFiles().length > 0){
            //查找index.html文件
            for(File cFile: gameCache.listFiles()){
                if(cFile.isDirectory()){
                    if(cFile.listFiles().length <= 0)
                        continue;

                    cFile.getName();
                    boolean edExist = false;
                    for(File mFile: cFile.listFiles()){
                        if(mFile.getName().equals("index.html")){
                            edExist = true;
                            break;
                        }
                    }
                    if(edExist){
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public String getCachedIndexPath(WebGameActivity activity, String gameId, String gameVer){
        //判断是否已经有该版本的游戏
        String url = activity.getExternalCacheDir().getAbsolutePath()+"/game/"+gameId+"/"+gameVer;
        File gameCache = new File(url);
        if(gameCache.exists() && gameCache.listFiles().length > 0){
            //查找index.html文件
            for(File cFile: gameCache.listFiles()){
                if(cFile.isDirectory()){
                    if(cFile.listFiles().length <= 0)
                        continue;

                    boolean edExist = false;
                    for(File mFile: cFile.listFiles()){
                        if(mFile.getName().equals("index.html")){
                            edExist = true;
                            break;
                        }
                    }
                    if(edExist){
                        // Rebuilds the path from the same parts plus the matching subdirectory's
                        // name, e.g. <externalCache>/game/42/1.0/dist/index.html; the first match
                        // in listing order wins.
                        return activity.getExternalCacheDir().getAbsolutePath() + "/game/" + gameId + "/" + gameVer + "/" + cFile.getName() + "/" + "index.html";
                    }
                }
            }
        }
        // An empty string means no cached entry page was found; callers should check isGameCached
        // first or test for empty.
        return "";
    }
}
