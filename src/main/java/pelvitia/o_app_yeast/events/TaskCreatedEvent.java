/*
 * Field-less event class, so subscribers can react to its type alone.
 */
package pelvitia.o_app_yeast.events;

public class TaskCreatedEvent {

    public TaskCreatedEvent(){

    }
}
