/*
 * Immutable event that describes one list entry by whether it is an update, its position and its
 * id; equality needs all three fields to match, and toString lists them in that order.
 */
package app.task.list;

public final class MessageEvent {
    public final boolean isUpdate;

    public final int position;

    public final long id;

    public MessageEvent(boolean isUpdate, int position, long id) {
        this.isUpdate = isUpdate;
        this.position = position;
        this.id = id;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof MessageEvent)
                    && this.isUpdate == ((MessageEvent) obj).isUpdate && this.position == ((MessageEvent) obj).position
                    && this.id == ((MessageEvent) obj).id;
        }
        return true;
    }

    public int hashCode() {
        int updateBit = this.isUpdate ? 1 : 0;
        // Mixes the flag and the position, then adds the id's hash: for isUpdate true, position 2
        // and id 5 this gives (1*31+2)*31 + 5 = 1028.
        return Long.hashCode(this.id)
                + (((updateBit * 31) + this.position) * 31);
    }

    public String toString() {
        StringBuilder builder = new StringBuilder("MessageEvent(isUpdate=");
        builder.append(this.isUpdate);
        builder.append(", position=");
        builder.append(this.position);
        builder.append(", id=");
        builder.append(this.id);
        builder.append(")");
        return builder.toString();
    }
}
