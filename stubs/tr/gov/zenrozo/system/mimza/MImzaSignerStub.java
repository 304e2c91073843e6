// Stand-in for the mobile signature service and the signer's phone.
package tr.gov.zenrozo.system.mimza;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import jakarta.jws.WebService;
import jakarta.xml.ws.Endpoint;
import tr.gov.zenrozo.mimza.client.MImzaSignerProxy.MImzaSigner;
import tr.gov.zenrozo.system.mimza.dvo.HashResult;
import tr.gov.zenrozo.system.mimza.dvo.SignatureResult;

@WebService(serviceName = "MImzaSignerService", endpointInterface = "tr.gov.zenrozo.mimza.client.MImzaSignerProxy$MImzaSigner")
public class MImzaSignerStub implements MImzaSigner {

	private final Map<String, byte[]> documents = new ConcurrentHashMap<>();

	public HashResult getHash(byte[] dataToBeSigned, String mobilePhoneNumber, int mobileOperatorTypeCode) {
		HashResult result = new HashResult();
		result.transactionId = UUID.randomUUID().toString();
		documents.put(result.transactionId, dataToBeSigned);
		return result;
	}

	public SignatureResult getSignature(String signMessage, String transactionId) {
		SignatureResult result = new SignatureResult();
		// Unlike a real CMS signing service, this stub signs nothing: it returns the bytes that
		// getHash stored, and validate accepts only those same bytes.
		result.signature = documents.get(transactionId);
		if (result.signature == null)
			throw new IllegalArgumentException("Unknown transactionId");
		return result;
	}

	public SignatureResult validate(byte[] cmsData) {
		SignatureResult result = new SignatureResult();
		result.valid = documents.values().stream().anyMatch(d -> Arrays.equals(d, cmsData));
		return result;
	}

	public Calendar getServerTime() {
		return Calendar.getInstance();
	}

	public static void main(String[] args) {
		Endpoint.publish(System.getProperty("mimza.url"), new MImzaSignerStub());
	}
}
