package app.rx.transformers;

import qq.b_2;
import qq.f_2;
import qq.g_2;

/**
 * Moves subscription onto the scheduler from Nq.a_2.d() and delivery onto the one from pq.b_2.e().
 */
public class FlowableIoMainTransformer implements g_2 {
  @Override
  public f_2 a(b_2 upstream) {
    f_2 scheduled = upstream
        .H(Nq.a_2.d())
        .y(pq.b_2.e());
    return scheduled;
  }
}
