/*
 * Mutable holder of five ints and a boolean with value equality: equals compares all six fields
 * and hashCode hashes the same six through HashHelper, so equal objects hash alike.
 */
package state;

import util.HashHelper;

final public class ViewFlags {
    /**
     * Public and mutable, so changing a field after the object is used as a hash key changes its
     * hash.
     */
    public int firstValue;
    public int secondValue;
    public int thirdValue;
    public int fourthValue;
    public int fifthValue;
    public boolean flag;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof ViewFlags)) {
            return false;
        } else {
            ViewFlags x = (ViewFlags) obj;
            return firstValue == x.firstValue && secondValue == x.secondValue && thirdValue == x.thirdValue && fourthValue == x.fourthValue && fifthValue == x.fifthValue && flag == x.flag;
        }
    }

    @Override
    public final int hashCode() {
        return HashHelper.hash(firstValue, secondValue, thirdValue, fourthValue, fifthValue, flag);
    }
}
