/*
 * Carries the transaction id that getSignature later takes to find the document.
 */
package tr.gov.zenrozo.system.mimza.dvo;

public class HashResult {
	public String transactionId;
}
