/*
 * Ten int slots together with a bitmask of which slots were written.
 */
package unnamed;

public final class SlotTable {

    // Bit n is set once slot n holds a value
    public int setFlags;
    public final int[] values = new int[10];

    public final int getValue() {
        // Bit 4 (0x10) guards slot 4; until that slot is written, 65535 is returned.
        if ((0x10 & this.setFlags) != 0) {
            return this.values[4];
        }
        return 65535;
    }

    public final void setValue(int index, int value) {
        int[] slots;
        // Indexes outside 0 to 9 are ignored without error and set no flag.
        if (index < 0 || index >= (slots = this.values).length) {
            return;
        }
        this.setFlags = (1 << index) | this.setFlags;
        slots[index] = value;
    }
}
