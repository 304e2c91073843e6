/*
 * Publishes the stub at a local URL, then runs hash, signature, validation and server time in
 * order, and checks that an unknown transaction id fails.
 */
package tr.gov.zenrozo.mimza.client.main;

import static org.junit.Assert.*;

import java.rmi.RemoteException;

import org.junit.Test;

import tr.gov.zenrozo.system.mimza.MImzaSignerStub;

public class MobilImzaSignerTest {

	@Test
	public void fourJobsReachTheService() throws Exception {
		// The stub's main reads this property, so it must be set before publishing.
		System.setProperty("mimza.url", "http://localhost:18080/mimza");
		MImzaSignerStub.main(null);
		MobilImzaSigner signer = new MobilImzaSigner();
		byte[] document = "belge".getBytes();
		String transactionId = signer.getHash(document, "5551234567", 1).transactionId;
		byte[] signature = signer.getSignature("imzala", transactionId).signature;
		assertTrue(signer.validate(signature).valid);
		assertFalse(signer.validate("other".getBytes()).valid);
		assertNotNull(signer.getServerTime());
		assertThrows(RemoteException.class, () -> signer.getSignature("imzala", "unknown"));
	}
}
