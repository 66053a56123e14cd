/*
 * An empty class with no fields or methods.
 */
package com.lanvavio.user.socket;

public class SocketEventRespone {
}
