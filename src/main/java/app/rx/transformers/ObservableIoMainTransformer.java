package app.rx.transformers;

import qq.s_2;
import qq.v_2;
import qq.w_2;

/**
 * Same scheduler pairing as the Flowable transformer: subscribe via Nq.a_2.d(), deliver via
 * pq.b_2.e().
 */
public class ObservableIoMainTransformer implements w_2 {
  @Override
  public v_2 a(s_2 upstream) {
    v_2 scheduled = upstream
        .i1(Nq.a_2.d())
        .E0(pq.b_2.e());
    return scheduled;
  }
}
