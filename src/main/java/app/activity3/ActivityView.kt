package app.activity3

/**
 * The view side of a screen presenter, implemented by the screen's activity.
 */
interface ActivityView
