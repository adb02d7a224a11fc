/*
 * Immutable value holding one push notification's batch id, task id, source service and message
 * type. The ADM listener builds it, and PushMessageProcessor reads it to decide what to refresh.
 */
package pelvitia.o_app_yeast.push;

public class PushMessage
{
	private final String         batchId;
	private final String         taskId;
	/*
	 * Source = 0 => FCM
	 * Source = 1 => ADM
	 */
	private final Source         source;
	private final MessageType    type;


	public PushMessage( String batchId, String taskId, Source source, MessageType type )
	{
		this.batchId = batchId;
		this.taskId = taskId;
		this.source = source;
		this.type = type;
	}

	public String getBatchId() { return batchId; }
	public String getTaskId() { return taskId; }
	public Source getSource() { return source; }
	public MessageType getType() { return type; }

	@Override
	public String toString()
	{
		return "PushMessage{" +
				"batchId='" + batchId + '\'' +
				", taskId='" + taskId + '\'' +
				", source=" + source +
				", type=" + type +
				'}';
	}
	
	/**
	 * Names the service that delivered the push; the ordinals FCM 0 and ADM 1 match the numbering
	 * in the field comment above.
	 */
	public enum Source
	{
		FCM,
		ADM,
	}
}
