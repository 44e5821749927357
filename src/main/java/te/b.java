package te;

import xe.e_2;

/**
 * An endpoint of a WebSocket connection that frames can be sent through.
 */
public interface b {

    /**
     * Sends a single frame to the remote end.
     *
     * @param frame the frame to be sent
     */
    void sendFrame(e_2 frame);

}
