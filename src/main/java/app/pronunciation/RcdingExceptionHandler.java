package app.pronunciation;

class RcdingExceptionHandler implements Thread.UncaughtExceptionHandler {
    final rcding owner;

    RcdingExceptionHandler(rcding owner) {
        this.owner = owner;
    }

    /**
     * Empty body: uncaught exceptions routed here are dropped without logging.
     */
    @Override
    public void uncaughtException(Thread thread, Throwable ex) {

    }
}
