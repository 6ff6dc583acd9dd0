package app.bita.sync;

import java.util.Date;
import java.util.UUID;

public class BaseRecord {
    public String id;

    /**
     * Assigns a random UUID as the id. The type argument is not stored.
     */
    public BaseRecord(String _tipo) {
        id = UUID.randomUUID().toString();
        // Timestamps are read but not kept
        new Date().getTime();
        new Date().getTime();
    }
}
