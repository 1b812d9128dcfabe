package app.pronunciation;

/**
 * 异常处理类
 *
 */
class SilentExceptionHandler implements Thread.UncaughtExceptionHandler {
    final mat owner;

    SilentExceptionHandler(mat owner) {
        this.owner = owner;
    }

    /**
     * Empty body: uncaught exceptions routed here are dropped without logging.
     */
    @Override
    public void uncaughtException(Thread thread, Throwable ex) {

    }
}
