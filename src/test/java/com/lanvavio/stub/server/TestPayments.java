package com.lanvavio.stub.server;

import com.fasterxml.jackson.databind.node.ObjectNode;

/**
 * Test only: what the payment gateway or Google Pay does when the rider pays. The stand-in server
 * itself always answers unpaid; this helper lies in its package, among the tests, to reach its state.
 */
public final class TestPayments {

    private TestPayments() {
    }

    /** Reports this order as paid and credits its amount, holding the server's lock. */
    public static void markPaymentPaid(StubServer server, String orderId) {
        synchronized (server) {
            ObjectNode payment = server.payments.get(orderId);
            if (payment == null) throw new IllegalArgumentException("No payment " + orderId);
            if (payment.get("status").asText().equals("paid")) return;
            payment.put("status", "paid");
            server.addTransaction(payment.get("userId").asText(), payment.get("amount").asDouble(), "credit", 1,
                    payment.get("gateway").asText());
        }
    }
}
