/*
 * Lists the fully qualified IModuleInit class names that ModuleLifecycleConfig loads by
 * reflection.
 */
package com.brimeto.base.config;

/**
 * 需要反射初始化的IModuleInit实现类
 **/
public class ModuleLifecycleReflexs {

    /** 框架的init模块 **/
    private static final String BASE_MODULE_INIT = "com.brimeto.base.base.BaseModuleInit";

    /**  --------------- 以下是各子模块内集成的IModuleInit **/
    private static final String MAIN_MODULE_INIT = "com.alreno.game.main.MainModuleInit";
    private static final String GAME_MODULE_INIT = "com.alreno.game.game.GameModuleInit";
    private static final String WEATHER_MODULE_INIT = "com.norlavio.sweetweather.weather.WeatherModuleInit";
    private static final String THEATER_MODULE_INIT = "com.alreno.playground.theater.TheaterModuleInit";


    /**
     * The array order sets the order of onInitAhead calls. A name whose class is not on the
     * classpath is skipped at runtime rather than failing the build.
     */
    public static String[] moduleInitClasses = {
            BASE_MODULE_INIT,
            MAIN_MODULE_INIT,
            WEATHER_MODULE_INIT,
            THEATER_MODULE_INIT

    };
}
