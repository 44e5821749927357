package te;

import java.net.InetSocketAddress;
import java.nio.ByteBuffer;

import org.java_websocket.exceptions.InvalidDataException;

import org.java_websocket.drafts.Draft;
import org.java_websocket.framing.Framedata;
import org.java_websocket.framing.PingFrame;
import org.java_websocket.framing.PongFrame;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.handshake.HandshakeImpl1Server;
import org.java_websocket.handshake.Handshakedata;
import org.java_websocket.handshake.ServerHandshake;
import org.java_websocket.handshake.ServerHandshakeBuilder;

/**
 * Callbacks for the events of a WebSocket connection, with default handling
 * for pings, pongs and handshakes.
 */
public abstract class c {

    /**
     * Called when the connection has been opened.
     *
     * @param frameSender the connection
     * @param handshakedata the handshake of the connection
     */
    public abstract void onWebsocketOpen(b frameSender, Handshakedata handshakedata);

    /**
     * Called when the connection has been closed.
     *
     * @param frameSender the connection
     * @param code the close code
     * @param reason the close reason
     * @param remote whether the close was initiated by the remote end
     */
    public abstract void onWebsocketClose(b frameSender, int code, String reason, boolean remote);

    /**
     * Called when closing the connection has been initiated.
     *
     * @param frameSender the connection
     * @param code the close code
     * @param reason the close reason
     */
    public abstract void onWebsocketCloseInitiated(b frameSender, int code, String reason);

    /**
     * Called while the connection is closing.
     *
     * @param frameSender the connection
     * @param code the close code
     * @param reason the close reason
     * @param remote whether the close was initiated by the remote end
     */
    public abstract void onWebsocketClosing(b frameSender, int code, String reason, boolean remote);

    /**
     * Callback for text messages.
     *
     * @param frameSender the connection
     * @param message the message that was received
     */
    public abstract void onWebsocketMessage(b frameSender, String message);

    /**
     * Callback for binary messages.
     *
     * @param frameSender the connection
     * @param message the message that was received
     */
    public abstract void onWebsocketMessage(b frameSender, ByteBuffer message);

    /**
     * Called when there is data queued to be written to the connection.
     *
     * @param frameSender the connection
     */
    public abstract void onWriteDemand(b frameSender);

    /**
     * Called on an error.
     *
     * @param frameSender the connection
     * @param ex the exception that occurred
     */
    public abstract void onWebsocketError(b frameSender, Exception ex);

    public abstract InetSocketAddress getLocalSocketAddress(b frameSender);
    public abstract InetSocketAddress getRemoteSocketAddress(b frameSender);

	/**
	 * Answers a received ping with a pong built from it.
	 * @param frameSender the connection that received the ping
	 * @param f the ping frame that was received
	 */
    public void onWebsocketPing(b frameSender, Framedata f) {
		// Replies through the connection that received f; the cast throws ClassCastException
		// unless f is a PingFrame.
		frameSender.sendFrame(new PongFrame((PingFrame) f));
	}

	/**
	 * Called when a pong was received; does nothing by default.
	 * @param frameSender the connection that received the pong
	 * @param f the pong frame received
	 */
	public void onWebsocketPong(b frameSender, Framedata f) {
	}


	/**
	 * Returns the ping frame to send, created once and then reused.
	 * @param frameSender the connection to write to
	 * @return the ping frame to be sent
	 */
	private PingFrame pingFrame;
	/**
	 * The frame is made on the first call, then the same instance is returned for every
	 * frameSender, so any change to it is seen by all connections.
	 */
	public PingFrame onPreparePing(b frameSender) {
		if(pingFrame == null) {
			pingFrame = new PingFrame();
		}
		return pingFrame;
	}
    /**
     * Hook for the handshake the client sends; does nothing by default.
     *
     * @param frameSender the connection
     * @param request the client handshake
     * @throws InvalidDataException if the handshake is rejected
     */
    public void onWebsocketHandshakeSentAsClient(b frameSender, ClientHandshake request) throws InvalidDataException {}

    /**
     * Hook for a client handshake received by the server.
     *
     * @param frameSender the connection
     * @param draft the draft in use
     * @param request the client handshake that was received
     * @throws InvalidDataException if the handshake is rejected
     * @return a new handshake builder for the reply
     */
    public ServerHandshakeBuilder onWebsocketHandshakeReceivedAsServer(b frameSender, Draft draft, ClientHandshake request) throws InvalidDataException {
        // A new object on every call, so no two replies share one; an override may throw
        // InvalidDataException to reject the request.
        return new HandshakeImpl1Server();
    }

    /**
     * Hook for the server handshake received by the client; does nothing by default.
     *
     * @param frameSender the connection
     * @param request the handshake sent by the client
     * @param response the handshake received from the server
     * @throws InvalidDataException if the handshake is rejected
     */
    public void onWebsocketHandshakeReceivedAsClient(b frameSender, ClientHandshake request, ServerHandshake response) throws InvalidDataException {}
}
