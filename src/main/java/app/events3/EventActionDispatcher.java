/*
 * Turns each start, stop or cancel call into a new matching UseCase command and hands it to the
 * SelectionCallback's update, always paired with the ScreenState target fixed at construction.
 */
package app.events3;

import app.analytics4.ScreenState;
import app.analytics4.UseCase;
import ui.callback.SelectionCallback;

public class EventActionDispatcher implements EventActions
{
	private final SelectionCallback eventSink;
	private final ScreenState target;

	public EventActionDispatcher(SelectionCallback eventSink_p, ScreenState target_p)
	{
		this.eventSink = eventSink_p;
		this.target = target_p;
	}

	private void dispatch(UseCase cmd_p)
	{
		// Every command goes to the same sink and target, so one dispatcher serves exactly one
		// screen state.
		this.eventSink.update(this.target, cmd_p);
	}

	@Override
	public void start()
	{
		dispatch(new UseCase.Start());
	}

	@Override
	public void stop()
	{
		dispatch(new UseCase.Stop());
	}

	@Override
	public void cancel()
	{
		dispatch(new UseCase.Cancel());
	}
}
