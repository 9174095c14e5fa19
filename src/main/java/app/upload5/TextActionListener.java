package app.upload5;

/**
 * Three callbacks, each receiving a string.
 */
public interface TextActionListener {
    void onFirstAction(String str);

    void onSecondAction(String str);

    void onThirdAction(String str);
}
