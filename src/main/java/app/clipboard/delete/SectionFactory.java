/*
 * Contract for creating a DeleteCommandListener from a list and task listener.
 */
package app.clipboard.delete;

import java.util.List;

import app.task2.TaskListener;

public interface SectionFactory { DeleteCommandListener createSection(List list, TaskListener listener); }
