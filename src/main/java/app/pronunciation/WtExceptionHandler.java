package app.pronunciation;

class WtExceptionHandler implements Thread.UncaughtExceptionHandler {
    final wt owner;

    WtExceptionHandler(wt owner) {
        this.owner = owner;
    }

    /**
     * Empty body: uncaught exceptions routed here are dropped without logging.
     */
    @Override
    public void uncaughtException(Thread thread, Throwable ex) {

    }
}
