package influence;

/** What an influence id names: an in-app message or a notification. */
public enum InfluenceType {
    IAM, NOTIFICATION
}
