package app.pronunciation;

/**
 * 异常处理类
 *
 */
class SilentExceptionHandler implements Thread.UncaughtExceptionHandler {
    final mat owner;
    /** The default handler when this one was made; the screen puts it back when destroyed */
    final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();

    SilentExceptionHandler(mat owner) {
        this.owner = owner;
    }

    /**
     * Hands the exception on to the handler that was in place before, which on a device reports
     * the crash and ends the app; with none, prints it.
     */
    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        if (previous != null) {
            previous.uncaughtException(thread, ex);
        } else {
            ex.printStackTrace();
        }
    }
}
