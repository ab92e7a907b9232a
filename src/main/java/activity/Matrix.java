/*
 * Immutable pair of grid coordinates: row i and column j, fixed in the constructor and only read
 * afterwards.
 */
package activity;

/**
 * One cell of a grid: row i, column j.
 */
public class Matrix {
    private final int i, j;

    public Matrix(int i, int j) {
        this.i = i;
        this.j = j;
    }

    public int getI() {
        return i;
    }

    public int getJ() {
        return j;
    }
}
