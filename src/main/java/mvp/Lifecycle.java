package mvp;

/**
 * The lifecycle a presenter follows with its screen: created, shown, hidden, destroyed.
 */
public interface Lifecycle {

    void onCreate();

    void onAppear();

    void onDisappear();

    void onDestroy();
}
