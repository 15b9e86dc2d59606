/*
 * Lists 21 tile id values as a shared constant table.
 */
package unnamed;

public interface TileTable {

    short[] tileIds = new short[]{
        200, 196, 197, 198, 199, 201, 202, 203, 204, 205,
        206, 213, 214, 215, 216, 207, 208, 209, 210, 211, 212};
}
