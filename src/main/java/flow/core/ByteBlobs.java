package flow.core;

/** An event's destination: the name of the backend that sends it. */
public class ByteBlobs {
    public String backendName;
}
