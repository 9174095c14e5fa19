package app.rx.transformers;

import qq.D_2;
import qq.E_2;
import qq.z_2;

/**
 * Same scheduler pairing as the Flowable transformer: subscribe via Nq.a_2.d(), deliver via
 * pq.b_2.e().
 */
public class SingleIoMainTransformer implements E_2 {
  @Override
  public D_2 a(z_2 upstream) {
    D_2 scheduled = upstream
        .O(Nq.a_2.d())
        .E(pq.b_2.e());
    return scheduled;
  }
}
