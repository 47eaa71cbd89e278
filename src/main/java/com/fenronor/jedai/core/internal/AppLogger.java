package com.fenronor.jedai.core.internal;

import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

public class AppLogger {
    public Logger logger;

    AppLogger(String name) {
        this.logger = Logger.getLogger(name);
    }

    public final void logError(Throwable e, String message, Object ... args) {
        if (logger.isLoggable(Level.SEVERE)) {
            LogRecord rec = new LogRecord(Level.SEVERE, message);
            rec.setThrown(e);
            rec.setParameters(args);
            rec.setLoggerName(logger.getName());
            logger.log(rec);
        }
    }
}
