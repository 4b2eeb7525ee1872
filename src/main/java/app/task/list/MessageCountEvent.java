/*
 * Immutable event holding a single count; equals, hashCode and toString are all built from that
 * count alone, so two events with the same count compare equal.
 */
package app.task.list;

public final class MessageCountEvent {
    public final int count;

    public MessageCountEvent(int count) {
        this.count = count;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof MessageCountEvent) && this.count == ((MessageCountEvent) obj).count;
        }
        return true;
    }

    public int hashCode() {
        return this.count;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder("MessageCountEvent(count=");
        builder.append(this.count);
        builder.append(")");
        return builder.toString();
    }

    /**
     * A missing count defaults to 0.
     */
    public MessageCountEvent() {
        this(0);
    }
}
