/*
 * Configures logback for the SDK and later gathers log files from a time window into one zip for
 * upload. configLog must run first: it fills the static directory paths that findLogs and the
 * rolling appender read, resets the logger context, and attaches a time-rolling file appender to
 * the root logger, plus a logcat appender when requested. findLogs selects rolled app logs whose
 * file-name timestamp falls inside the window, along with non-empty IM SDK log files. It passes
 * them to EncodeCompressor and reports progress, found size and the result through
 * FindLogCallback. All state is static and shared process-wide.
 */
package com.qiyukf.module.log;

import ch.qos.logback.classic.spi.ILoggingEvent;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import ch.qos.logback.classic.android.LogcatAppender;

import ch.qos.logback.classic.Level;

import ch.qos.logback.classic.LoggerContext;

import com.qiyukf.module.log.entry.FindLogCallback;
import com.qiyukf.unicorn.util.ProcessUtil;

import ch.qos.logback.classic.encoder.PatternLayoutEncoder;

import java.io.File;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import ch.qos.logback.core.rolling.RollingFileAppender;
import ch.qos.logback.core.rolling.TimeBasedRollingPolicy;

public class LogPulseClient {
    private static final String SDK_ROOT_DIRECTORY_NAME = "com.qiyukf.unicorn/";
    private static final String LOGFILE = ".txt";
    private static final String LOGFILE_GZ = ".zip";
    /**
     * Set by configLog and passed through to the compressor as its last argument.
     */
    private static String mDesKey = null;
    public static boolean mShowLogCat;
    /**
     * Stays "main" until configLog reads the real process name; it becomes part of every log file
     * name, so each process writes and rolls its own files.
     */
    private static String mProcessName = "main";
    public static Logger mLogger = LoggerFactory.getLogger("LogPulseClient");

    /**
     * These paths each end with a separator and stay null until configLog sets them, so findLogs
     * before configLog builds paths starting with "null".
     */
    private static String COMPRESS_LOG_DIR;
    private static String REAL_TIME_LOG_DIR;
    private static String NIM_LOG_DIR;

    /**
     * Never assigned in this class, so the archive is built with a null password and no comment.
     */
    private static String mZipKey = null;
    private static String mEncodeZipKey = null;

    public LogPulseClient() {
    }

    public static void configLog(Context context, boolean showCatLog, String desKey) {
        try {
            mProcessName = ProcessUtil.getProcessName();
            mShowLogCat = showCatLog;
            mDesKey = desKey;
            COMPRESS_LOG_DIR = getCompressLogsDir(context);
            // The live log goes to the app-private "logs" directory, while rolled archives go
            // under COMPRESS_LOG_DIR.
            REAL_TIME_LOG_DIR = context.getDir("logs", Context.MODE_PRIVATE).getAbsolutePath() + File.separator;
            NIM_LOG_DIR = getNimLogDir(context);
            // Assumes the SLF4J binding is logback's LoggerContext. Any other binding throws
            // ClassCastException, which the catch below absorbs.
            LoggerContext loggerContext = (LoggerContext) LoggerFactory.getILoggerFactory();
            // Resetting drops previously attached appenders and levels, so calling configLog again
            // does not stack duplicate appenders.
            loggerContext.reset();
            RollingFileAppender<ILoggingEvent> appAppender = getAppAppender(loggerContext);
            ch.qos.logback.classic.Logger rootLogger = (ch.qos.logback.classic.Logger) LoggerFactory.getLogger(ch.qos.logback.classic.Logger.ROOT_LOGGER_NAME);
            // With logcat on, everything down to TRACE is kept; otherwise getLogLevel chooses, for
            // example 2 gives INFO, and any value outside 0 to 4 falls back to INFO.
            if (mShowLogCat) {
                //open catLog
                rootLogger.setLevel(Level.TRACE);
            } else {
                int level = getLogLevel();
                switch (level) {
                    case 0:
                        rootLogger.setLevel(Level.TRACE);
                        break;
                    case 1:
                        rootLogger.setLevel(Level.DEBUG);
                        break;
                    case 2:
                        rootLogger.setLevel(Level.INFO);
                        break;
                    case 3:
                        rootLogger.setLevel(Level.WARN);
                        break;
                    case 4:
                        rootLogger.setLevel(Level.ERROR);
                        break;
                    default:
                        rootLogger.setLevel(Level.INFO);
                        break;
                }
            }
            rootLogger.setAdditive(false);
            rootLogger.addAppender(appAppender);
            //open catlog
            if (mShowLogCat) {
                PatternLayoutEncoder patternLayoutEncoder = new PatternLayoutEncoder();
                patternLayoutEncoder.setContext(loggerContext);
                patternLayoutEncoder.setPattern("[%-5level] %d{yyyy-MM-dd HH:mm:ss.SSS} [%thread] [%logger{36}] - %msg%n");
                patternLayoutEncoder.start();
                LogcatAppender console = new LogcatAppender();
                console.setContext(loggerContext);
                console.setEncoder(patternLayoutEncoder);
                console.start();
                rootLogger.addAppender(console);
            }

        } catch (Throwable th) {
            // Any failure during setup is logged here; the method never throws to its caller.
            mLogger.error("config log is error", th);
        }
        mLogger.info("config log is success");
    }

    /**
     * The live file is REAL_TIME_LOG_DIR/app_log/<process>.applog.txt. Rolled files are named
     * COMPRESS_LOG_DIR/app_log/<yyyy-MM-dd-HH-mm>_<process>.applog.zip, which is the form
     * logInSection later parses.
     */
    private static RollingFileAppender<ILoggingEvent> getAppAppender(LoggerContext loggerContext) {
        PatternLayoutEncoder encoder = new PatternLayoutEncoder();
        encoder.setContext(loggerContext);
        encoder.setPattern("[%-5level] %d{yyyy-MM-dd HH:mm:ss.SSS} [%thread] [%logger{36}] - %msg%n");
        encoder.start();

        RollingFileAppender<ILoggingEvent> appAppender = new RollingFileAppender<>();
        appAppender.setImmediateFlush(true);

        TimeBasedRollingPolicy<ILoggingEvent> rollingFileAppender = new TimeBasedRollingPolicy<>();
        // The %d token down to minutes sets the finest rolling granularity, and the .zip suffix
        // makes logback compress each rolled file.
        rollingFileAppender.setFileNamePattern(COMPRESS_LOG_DIR + "app_log" + File.separator + "%d{yyyy-MM-dd-HH-mm}_" + mProcessName + ".applog.zip");
        // Logback deletes archives older than 288 rolling periods.
        rollingFileAppender.setMaxHistory(288);

        // The policy must know its parent appender and context before start, which reads the
        // active file name from the parent.
        rollingFileAppender.setParent(appAppender);
        rollingFileAppender.setContext(loggerContext);
        QiyuTimeBasedFileNamingAndTriggeringPolicy<ILoggingEvent> policy = new QiyuTimeBasedFileNamingAndTriggeringPolicy<>();
        rollingFileAppender.setTimeBasedFileNamingAndTriggeringPolicy(policy);
        rollingFileAppender.start();

        appAppender.setContext(loggerContext);
        StringBuilder curFileName = new StringBuilder();
        curFileName.append(REAL_TIME_LOG_DIR).append("app_log").append(File.separator).append(mProcessName).append(".applog").append(LOGFILE);
        appAppender.setFile(curFileName.toString());
        // The same object serves as both triggering and rolling policy, since
        // TimeBasedRollingPolicy implements both interfaces.
        appAppender.setTriggeringPolicy(rollingFileAppender);
        appAppender.setRollingPolicy(rollingFileAppender);
        appAppender.setEncoder(encoder);

        // Start is called only after the file, policies and encoder are set; an appender missing
        // any of them fails to start.
        appAppender.start();
        return appAppender;
    }

    /**
     * Runs on the caller's thread. The callback first gets onStatusChange("logs_finding"), then
     * onFindFile if anything was found, then either onSuccess with the archive or
     * onStatusChange("logs_find_error").
     */
    public static void findLogs(String taskId, long startTime, long endTime, FindLogCallback callback) {
        mLogger.info("start find log");
        reportState("logs_finding", taskId, null, callback);
        ArrayList<File> compressFiles = new ArrayList<>();
        try {
            File appDir = new File(COMPRESS_LOG_DIR + "app_log");
            if (appDir.exists()) {
                File[] appLogArray = appDir.listFiles();
                if (appLogArray != null && appLogArray.length > 0) {
                    mLogger.info("appDir size = {}", appLogArray.length);
                    for (File file : appLogArray) {
                        // Only the part of each name before its last underscore is parsed as the
                        // time, so "<yyyy-MM-dd-HH-mm>_main.applog.zip" yields the minute the file
                        // was rolled.
                        if (logInSection(file.getName(), startTime, endTime, "yyyy-MM-dd-HH-mm")) {
                            compressFiles.add(file);
                        }
                    }
                } else {
                    mLogger.info("appDir null");
                }
            } else {
                mLogger.info("appDir null");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // NIM_LOG_DIR is "" without external storage, and the isEmpty check then skips this block.
        // IM files are filtered only by name prefix and non-zero size, not by time.
        File nimDir = new File(NIM_LOG_DIR);
        File[] nimLogArray;
        if (!TextUtils.isEmpty(NIM_LOG_DIR) && nimDir.exists() && (nimLogArray = nimDir.listFiles()) != null && nimDir.length() > 0) {
            for (File file : nimLogArray) {
                if (file.length() > 0 && file.getName().startsWith("nim_sdk")) {
                    compressFiles.add(file);
                }
            }
        } else {
            mLogger.info("nim log is null");
        }
        // Sizes are reported in kilobytes, before compression.
        reportFoundSize(compressFiles, callback);
        File encodeFile;
        try {
            // A random UUID name keeps concurrent or repeated runs from writing the same archive.
            String encodeName = COMPRESS_LOG_DIR + UUID.randomUUID().toString() + LOGFILE_GZ;
            EncodeCompressor encodeCompressor = new EncodeCompressor();
            // With nothing found, no archive is written, so the existence check below reports
            // logs_find_error.
            if (compressFiles.size() > 0) {
                mLogger.info("encode zip files size is {}", compressFiles.size());
                encodeCompressor.mixCompressList(compressFiles, encodeName, mZipKey, mEncodeZipKey, mDesKey);
            } else {
                mLogger.info("encode zip error files  is not exist");
            }
            encodeFile = new File(encodeName);
        } catch (Exception e) {
            e.printStackTrace();
            Map<String, String> infoMap = new HashMap<>();
            infoMap.put("findLogsError", "find files error:" + e);
            reportState("logs_find_error", taskId, infoMap, callback);
            return;
        }
        // mixCompressList swallows its own errors, so the archive's existence is the only success
        // signal.
        if (encodeFile.exists()) {
            callback.onSuccess(encodeFile);
        } else {
            Map<String, String> infoMap = new HashMap<>();
            infoMap.put("findLogsError", "find files error: file not exist");
            reportState("logs_find_error", taskId, infoMap, callback);
        }
    }

    /**
     * Uses <external app files dir>/com.qiyukf.unicorn/logs/ when storage is mounted and that
     * directory is available; otherwise it uses the app-private "logs_zip" directory.
     */
    public static String getCompressLogsDir(Context context) {
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            File extStoragePath = context.getExternalFilesDir(null);
            return extStoragePath == null ? context.getDir("logs_zip", Context.MODE_PRIVATE).getAbsolutePath() + File.separator
                    : extStoragePath.getAbsolutePath() + "/" + SDK_ROOT_DIRECTORY_NAME + "logs" + File.separator;
        } else {
            return context.getDir("logs_zip", Context.MODE_PRIVATE).getAbsolutePath() + File.separator;
        }
    }

    /**
     * 获取imSDK存放日志路径
     */
    public static String getNimLogDir(Context context) {
        // Returns "" when external storage is unavailable, which findLogs treats as having no IM
        // logs.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            File extStoragePath = context.getExternalFilesDir(null);
            return extStoragePath == null ? "" : extStoragePath.getAbsolutePath() + "/" + SDK_ROOT_DIRECTORY_NAME + "log" + File.separator;
        }
        return "";
    }

    /**
     * An empty argument or a parse failure returns the current time. A file whose name cannot be
     * parsed therefore counts as "now", and is included when the window ends at or after the
     * current moment.
     */
    public static long getTimeMillis(String timestamp, String format) {
        if (TextUtils.isEmpty(timestamp) || TextUtils.isEmpty(format)) {
            return System.currentTimeMillis();
        }
        // SimpleDateFormat here uses the device's default time zone and locale.
        DateFormat formatter = new SimpleDateFormat(format);
        Date date = null;
        try {
            date = formatter.parse(timestamp);
        } catch (ParseException e) {
            e.printStackTrace();
            return System.currentTimeMillis();
        }
        return date.getTime();
    }

    /**
     * Fixed at 2, so the root level is INFO whenever logcat output is off.
     */
    private static int getLogLevel() {
        // 2：info ; 1：debug; 0：all
        return 2;
    }

    /**
     * A name with no underscore gives index -1, so substring throws; the catch then leaves include
     * false and the file is skipped.
     */
    private static boolean logInSection(String logName, long startTime, long endTime, String timeFormat) {
        boolean include = false;
        try {
            int index = logName.lastIndexOf("_");
            String logTimeString = logName.substring(0, index);
            long logTime = getTimeMillis(logTimeString, timeFormat);
            // Both bounds are inclusive.
            if (logTime >= startTime && logTime <= endTime)
                include = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return include;
    }

    /**
     * Each file's size is divided by 1024 before summing, so files of 1500 and 800 bytes give 1 +
     * 0 = 1 kB. The callback is not invoked when the list is empty.
     */
    private static void reportFoundSize(List<File> files, FindLogCallback callback) {
        if (files == null || files.size() == 0) {
            mLogger.info("files not found");
        } else {
            long fileMem = 0;
            int fileNum = 0;
            for (File file : files) {
                fileNum++;
                fileMem += (file.length() / 1024);
                mLogger.info("号脉文件：{},length={}", file.getName(), (file.length() / 1024));
            }
            mLogger.info("files length = {} fileSize = {}", fileNum, fileMem);
            callback.onFindFile(fileNum, fileMem);
        }
    }

    /**
     * If taskId or status is empty, this only logs and the callback is not called. The caller's
     * map is modified: it receives taskId and a local "yyyy-MM-dd HH:mm:ss" time, or raw
     * milliseconds under "currentTime" if formatting throws.
     */
    public static void reportState(String status, String taskId, Map<String, String> infoMap, FindLogCallback callback) {
        if ((!TextUtils.isEmpty(taskId)) && (!TextUtils.isEmpty(status))) {
            String temp = System.currentTimeMillis() + "";
            if (infoMap == null) {
                infoMap = new HashMap<>();
            }
            try {
                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");//设置日期格式
                String curTime = df.format(Calendar.getInstance().getTime());
                infoMap.put("taskId", taskId);
                infoMap.put("time", curTime);
            } catch (Exception e) {
                mLogger.info("reportState error :{}", e);
                infoMap.put("taskId", taskId);
                infoMap.put("currentTime", temp);
            }
            callback.onStatusChange(status, infoMap);
            mLogger.info("reportState  status={}", status);
        } else {
            mLogger.info("reportState error ,taskId={},status={}", taskId, status);
        }
    }
}
