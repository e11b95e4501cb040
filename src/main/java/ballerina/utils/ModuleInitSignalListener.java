package ballerina.utils;

/**
 * Signal listener for the module.
 */
class ModuleInitSignalListener extends Thread {

    /**
     * Runs as the JVM shutdown hook registered in main. It stops modules after a normal exit and
     * after an early return on panic.
     */
    @Override
    public void run() {
        ___init.$moduleStop();
    }
}
