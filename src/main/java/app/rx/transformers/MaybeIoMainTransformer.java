package app.rx.transformers;

import qq.m_2;
import qq.p_2;
import qq.q_2;

/**
 * Same scheduler pairing as the Flowable transformer: subscribe via Nq.a_2.d(), deliver via
 * pq.b_2.e().
 */
public class MaybeIoMainTransformer implements q_2 {
    @Override
    public p_2 a(m_2 upstream) {
        p_2 scheduled = upstream
            .K(Nq.a_2.d())
            .B(pq.b_2.e());
        return scheduled;
    }
}
