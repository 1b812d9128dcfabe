package app.pronunciation;

class IgnoreExceptionHandler implements Thread.UncaughtExceptionHandler {
    final lsn owner;

    IgnoreExceptionHandler(lsn owner) {
        this.owner = owner;
    }

    /**
     * Empty body: uncaught exceptions routed here are dropped without logging.
     */
    @Override
    public void uncaughtException(Thread thread, Throwable ex) {

    }
}
