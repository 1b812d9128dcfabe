package app.pronunciation;

/**
 * Swallows uncaught exceptions: the failing thread ends, and nothing is logged or rethrown.
 */
class NoOpExceptionHandler implements Thread.UncaughtExceptionHandler {
    final PlayerActivity owner;

    NoOpExceptionHandler(PlayerActivity activity) {
        owner = activity;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
    }
}
