package model;

/**
 * An identity-document type (ID, Name), from the local IdType table.
 */
public class IdTypeModel extends SourceDestiModel {
}
