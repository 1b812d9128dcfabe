package app.pronunciation;

/**
 * Hands uncaught exceptions on to the handler that was in place before it.
 */
class NoOpExceptionHandler implements Thread.UncaughtExceptionHandler {
    final PlayerActivity owner;
    /** The default handler when this one was made; the screen puts it back when destroyed */
    final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();

    NoOpExceptionHandler(PlayerActivity activity) {
        owner = activity;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        if (previous != null) {
            previous.uncaughtException(thread, throwable);
        } else {
            throwable.printStackTrace();
        }
    }
}
