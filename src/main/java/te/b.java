package te;

import org.java_websocket.framing.Framedata;

/**
 * An endpoint of a WebSocket connection that frames can be sent through.
 */
public interface b {

    /**
     * Sends a single frame to the remote end.
     *
     * @param frame the frame to be sent
     */
    void sendFrame(Framedata frame);

}
