/*
 * Starts the application's services and logging in a fixed order. setup initializes Umeng, then
 * the utility library with the App, then configures LogUtils, installs a crash listener, and
 * finally calls initServices. initServices runs the game SDK, APM, network, share SDK, update and
 * Umeng pre-init initializers in that order, each given the application context. startProTask is
 * separate: setup does not call it, and it takes its App from App.getInstance() rather than a
 * parameter.
 */
package app.binding;

import app.init.ApiClientInitializer;
import app.init.ApmInitializer;
import app.init.AppUpdateInitializer;
import app.init.AnalyticsManager;
import app.init.GameSdkInitializer;
import app.init.ShareSdkInitializer;
import app.init.UmengInitializer;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.CrashUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.Utils;
import com.dravarix.game.yiju.App;

import java.util.ArrayList;

/**
 * 应用初始化管理器
 * 负责应用启动时的各种初始化工作
 */
public class AppInitializer {

    /**
     * 初始化应用基础设施
     * 包括日志、统计等
     */
    public static void setup(App app) {
        // 初始化友盟
        new UmengInitializer().init(app.getApplicationContext(), true);
        
        // 初始化工具类
        Utils.init(app);
        
        // 配置日志
        configureLogger();
        
        // 设置日志错误回调
        initLogErrorCallback();
        
        // 初始化各种服务
        initServices(app);
    }

    /**
     * Public, so it can be run on its own. When reached through setup, UmengInitializer.preInit
     * runs here after UmengInitializer.init has already run at the start of setup.
     */
    public static void initServices(App app) {
        // 初始化游戏SDK
        new GameSdkInitializer().initSdk(true, app.getApplicationContext(), app.getContainer());
        
        // 初始化APM监控
        new ApmInitializer().initApm(app.getApplicationContext(), app);
        
        // 初始化网络框架
        new ApiClientInitializer().initNetwork(app.getApplicationContext());
        
        // 初始化分享SDK
        new ShareSdkInitializer().initSdk(true, app.getApplicationContext());
        
        // 初始化应用更新
        new AppUpdateInitializer().init(true, app.getApplicationContext(), "pro");
        
        // 预初始化友盟
        UmengInitializer.preInit(app.getApplicationContext(), true);
    }

    /**
     * 启动生产环境任务
     * 初始化数据统计
     */
    public static void startProTask() {
        new AnalyticsManager(true, "pro", App.getInstance()).init();
    }

    /**
     * 设置日志错误回调
     */
    public static void initLogErrorCallback() {
        // Only the crash text is passed on to LogUtils.e. The Throwable is not used by this listener.
        CrashUtils.init(new CrashUtils.OnCrashListener() {
            @Override
            public void onCrash(CrashUtils.CrashInfo crashInfo) {
                LogUtils.e(crashInfo.toString());
            }
        });
    }

    /**
     * 配置日志工具
     */
    public static void configureLogger() {
        // Both the log switch and the console switch follow whether the app is debuggable, so
        // debug and release builds differ in logging.
        Boolean isDebug = AppUtils.isAppDebug();
        LogUtils.Config config = LogUtils.getConfig();
        
        // 基本配置
        config.setLogSwitch(isDebug);
        config.setConsoleSwitch(isDebug);
        config.setGlobalTag(null);
        config.setLogHeadSwitch(true);
        // File logging is off, and the file-related values set below only matter if this switch is
        // turned on.
        config.setLog2FileSwitch(false);
        config.setDir("");
        config.setFilePrefix("");
        config.setFileExtension(".log");
        config.setBorderSwitch(true);
        config.setSingleTagSwitch(true);
        
        // 输出配置
        config.setConsoleFilter(2);
        config.setFileFilter(2);
        config.setStackDeep(1);
        config.setStackOffset(0);
        config.setSaveDays(3);
        
        // 自定义格式化器
        config.addFormatter(new LogUtils.IFormatter<ArrayList>() {
            @Override
            public String format(ArrayList collection) {
                return "LogUtils Formatter ArrayList { " + collection.toString() + " }";
            }
        });
        config.setFileWriter((LogUtils.IFileWriter) null);
        
        LogUtils.i(config.toString());
    }
}
