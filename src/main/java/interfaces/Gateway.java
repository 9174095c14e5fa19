package interfaces;

import io.reactivex.rxjava3.core.Observable;

import session.Result;

/**
 * A source of results that GatewayRouter can switch between; produce() emits what the gateway
 * answers, a failure as a Result holding the error.
 */
public interface Gateway {

    Observable<Result> produce();
}
