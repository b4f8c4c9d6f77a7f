/*
 * Holds the state of a walk that starts at rootCursor: the current cursor, a stage byte, a count
 * and the last code point seen. isEmojiPresentation answers from the current cursor's metadata or
 * from that last code point.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class GraphemeState {

    public final TextCursor rootCursor;
    public byte stage;
    public TextCursor cursor;
    public TextCursor savedCursor;
    public int count;
    public int lastCodePoint;

    public GraphemeState(TextCursor rootCursor) {
        stage = 1;
        this.rootCursor = rootCursor;
        cursor = rootCursor;
    }

    /**
     * reset leaves savedCursor and lastCodePoint as they were.
     */
    public void reset() {
        stage = 1;
        cursor = rootCursor;
        count = 0;
    }

    public boolean isEmojiPresentation() {
        EmojiMetadata metadata = cursor.data.getMetadata();
        // Non-zero flag stored at field 6 of the metadata table
        int offset = metadata.fieldOffset(6);
        if (offset != 0 && ((ByteBuffer) metadata.buffer).get(offset + metadata.position) != 0) {
            return true;
        }
        // 65039 is U+FE0F, variation selector 16
        return lastCodePoint == 65039;
    }
}
