/*
 * Carries the state of a suspended PlayerMediaMapper.runWithMediaHolder call. On resume it stores
 * the value, sets the sign bit of label and calls that method again with two nulls and itself.
 */
package app.sync;

import app.dispatch5.MediaHolder;
import app.player.PlayerMediaMapper;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SyncStateContinuation extends ContinuationImpl {
	public int label;
	public Object result;
	public MediaHolder scope;
	public SyncStateContinuation (Continuation continuation) {
		super(continuation);
	}

	@Override
	public final Object invokeSuspend(Object value) {
		this.result = value;
		this.label |= Integer.MIN_VALUE;
		return PlayerMediaMapper.runWithMediaHolder(null, null, this);
	}
}
