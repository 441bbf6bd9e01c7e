package in.veltafen.logger;

/**
 * Constants of the logger. The agent uses its own literals, so none is declared yet.
 */
public interface LoggerConstant {

}
