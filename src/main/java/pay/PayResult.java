/*
 * Splits the raw text on semicolons and keeps the text inside the braces of the resultStatus and
 * memo parts, skipping other keys and badly formed parts.
 */
package pay;

/**
 * A payment SDK's answer "resultStatus={9000};memo={...};result={...}", read by key.
 */
public class PayResult {
    public String resultStatus;
    public String memo;

    public PayResult(String rawResult) {
        // String.valueOf turns a null input into the text null, which matches no key, so both
        // fields stay null.
        for (String part : String.valueOf(rawResult).split(";")) {
            int open = part.indexOf("={");
            if (open > 0 && part.endsWith("}")) {
                // value lies between "={" and the final brace; for example "memo={ok}" gives ok.
                String value = part.substring(open + 2, part.length() - 1);
                if (part.startsWith("resultStatus")) {
                    resultStatus = value;
                } else if (part.startsWith("memo")) {
                    memo = value;
                }
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }
}
