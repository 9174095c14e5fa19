package labels;

/**
 * Six fixed text labels, read from resources by the implementation.
 */
public interface LabelProvider {
    String getLabel1();

    String getLabel2();

    String getLabel3();

    String getLabel4();

    String getLabel5();

    String getLabel6();
}
