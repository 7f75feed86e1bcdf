/*
 * Application object that starts push, image loading and statistics, keeps a static list of
 * activities that can be finished together, and builds the display option sets that adapters use.
 * onCreate sets the static instance that getInstance returns, so getInstance yields null if called
 * before onCreate. Each of the five option factories builds a new DisplayImageOptions, stores it
 * in the static displayOptions field and returns it, so that field holds whichever set any caller
 * built last.
 */
package com.ralnodex.lanneto.application;

import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;
import android.os.Environment;

import cn.jpush.android.api.JPushInterface;

import com.ralnodex.lanneto.R;
import com.ralnodex.lanneto.utils.StatisticsRecorder;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.HashCodeFileNameGenerator;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache;
import com.nostra13.universalimageloader.cache.memory.impl.UsingFreqLimitedMemoryCache;
import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;

import java.io.File;
import java.util.LinkedList;
import java.util.List;

public class LanneToApplication extends Application {


    public static DisplayImageOptions displayOptions;
    /**
     * Starts as the library singleton and is assigned the same singleton again in initImageLoader.
     */
    public static ImageLoader imageLoader = ImageLoader.getInstance();
    private static LanneToApplication instance;

    public static LanneToApplication getInstance() {
        return instance;
    }

    private String tag;
    /**
     * Activities registered by addActivity, in order with the newest last. Entries leave the list
     * only through the two finish methods.
     */
    private static List<Activity> activities = new LinkedList<Activity>();

    public static void addActivity(Activity activity) {
        activities.add(activity);
    }

    /**
     * Finishes every registered activity and then empties the list.
     */
    public static void finishAllActivities() {
        for (Activity activity : activities) {
            activity.finish();
        }

        if (activities.size() != 0) {
            activities.clear();
        }
    }

    public static void finishTopActivity() {

        if (activities != null && activities.size() > 0) {
            // Finishes the most recently added activity and removes it. Nothing happens when the
            // list is empty.
            activities.get(activities.size() - 1).finish();
            activities.remove(activities.size() - 1);
        }
    }

    private void initImageLoader() {
        imageLoader = ImageLoader.getInstance();

        // The cache folder on external storage. mkdirs also creates any missing parent folders.
        String cachePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" +

                "LanneToImageDMHM";
        File cacheDir = new File(cachePath);
        cacheDir.mkdirs();
        int memCacheSize = (int) Runtime.getRuntime().maxMemory() / 8;
        // Sets three loader threads below normal priority, newest requests first (LIFO), and
        // memory images capped at 480 by 800. The downloader has a 5 second connect timeout and a
        // 30 second read timeout, and debug logging is on.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
                getApplicationContext())
                .memoryCacheExtraOptions(480, 800)   // width, height
                .diskCacheExtraOptions(480, 800, null)
                .taskExecutor(null)
                .taskExecutorForCachedImages(null)
                .threadPoolSize(3)
                .threadPriority(Thread.NORM_PRIORITY - 2)
                .tasksProcessingOrder(QueueProcessingType.LIFO)
                .denyCacheImageMultipleSizesInMemory()
                .memoryCache(new LruMemoryCache(2 * 1024 * 1024))
                .memoryCacheSize(2 * 1024 * 1024)
                .memoryCacheSizePercentage(13)
                .discCacheFileCount(500)
                .discCache(new UnlimitedDiskCache(cacheDir))
                .diskCacheSize(50 * 1024 * 1024)
                .diskCacheFileCount(100)
                .diskCacheFileNameGenerator(new HashCodeFileNameGenerator())
                .memoryCache(new WeakMemoryCache())
                .memoryCache(new UsingFreqLimitedMemoryCache(2 * 1024 * 1024))
                .discCacheFileCount(100)
                .memoryCacheSize(2 * 1024 * 1024)
                .discCacheSize(50 * 1024 * 1024)
                .discCacheFileNameGenerator(new Md5FileNameGenerator())
                .tasksProcessingOrder(QueueProcessingType.LIFO)
                .discCacheFileCount(100)
                .defaultDisplayImageOptions(DisplayImageOptions.createSimple())
                .imageDownloader(
                        new BaseImageDownloader(getApplicationContext(), 5 * 1000, 30 * 1000))
                .writeDebugLogs()
                .build();
        // ImageLoader must be initialized before any displayImage call, and onCreate runs this
        // step at startup.
        imageLoader.init(config);
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public ImageLoader getImageLoader() {
        return imageLoader;
    }

    /**
     * Uses a placeholder while loading and on failure, RGB_565 bitmaps that take half the memory
     * of ARGB_8888, memory and disk caching, a 100 ms delay, and corners rounded with radius 20.
     */
    public DisplayImageOptions createRoundedOptions() {

        displayOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.dmhm_default_svg)
                .showImageOnFail(R.drawable.dmhm_default_svg)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .considerExifParams(true).cacheInMemory(true).cacheOnDisk(true)
                .delayBeforeLoading(100)
                .displayer(new RoundedBitmapDisplayer(20))
                .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
                .build();
        return displayOptions;
    }

    /**
     * Like the rounded set but without the corner displayer.
     */
    public DisplayImageOptions createLoadingOptions() {

        displayOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.dmhm_default_svg)
                .showImageOnFail(R.drawable.dmhm_default_svg)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
                .delayBeforeLoading(100)
                .build();
        return displayOptions;
    }

    /**
     * No loading or failure placeholder is set.
     */
    public DisplayImageOptions createPlainOptions() {

        displayOptions = new DisplayImageOptions.Builder()
                .bitmapConfig(Bitmap.Config.RGB_565)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
                .delayBeforeLoading(100)
                .build();
        return displayOptions;
    }

    /**
     * Radius 0 and no delay, and otherwise the same as createLoadingOptions.
     */
    public DisplayImageOptions createRoundedLoadingOptions() {

        displayOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.dmhm_default_svg)
                .showImageOnFail(R.drawable.dmhm_default_svg)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .cacheInMemory(true).cacheOnDisk(true).considerExifParams(true)
                .displayer(new RoundedBitmapDisplayer(0))
                .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
                .delayBeforeLoading(0)
                .build();
        return displayOptions;
    }

    /**
     * Same as createRoundedLoadingOptions but with the dmhm_left_default_svg placeholder.
     */
    public DisplayImageOptions createRoundedAltLoadingOptions() {

        displayOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.dmhm_left_default_svg)
                .showImageOnFail(R.drawable.dmhm_left_default_svg)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .cacheInMemory(true).cacheOnDisk(true).considerExifParams(true)
                .displayer(new RoundedBitmapDisplayer(0))
                .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
                .delayBeforeLoading(0)
                .build();
        return displayOptions;
    }

    /**
     * Radius 0 displayer with the 100 ms delay and no placeholders.
     */
    public DisplayImageOptions createRoundedNoLoadingOptions() {

        displayOptions = new DisplayImageOptions.Builder()
                .bitmapConfig(Bitmap.Config.RGB_565)
                .cacheInMemory(true).cacheOnDisk(true).considerExifParams(true)
                .displayer(new RoundedBitmapDisplayer(0))
                .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
                .delayBeforeLoading(100)
                .build();
        return displayOptions;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        setTag("MyApplication");
        // instance is set before the loader and the statistics flush start, so code they trigger
        // can already call getInstance.
        instance = this;
        // Turns on JPush debug logging, then starts the push service with this application.
        JPushInterface.setDebugMode(true); //设置开启日志
        JPushInterface.init(LanneToApplication.this);
        initImageLoader();
        // Schedules the statistics flush after the image loader is ready.
        StatisticsRecorder.scheduleFlush();
    }

}
