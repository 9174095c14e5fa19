package app.fileevents

/**
 * An event about files, posted on the app's event bus (app.eventbus.EventBus).
 */
interface FileEvent
