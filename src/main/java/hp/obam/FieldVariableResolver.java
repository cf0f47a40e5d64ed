package hp.obam;

//----------------------------------------------------------------------
// Title:         FieldVariableResolver.java
//
// Project:       ObAMjdc ObAptor Access Methods, UI client portion
// Program:       ObAdmin Obaptor framework prototype development
// Classes
// defined:       FieldVariableResolver
//
// Description:   Interface for supporting field variables
//
//----------------------------------------------------------------------
public interface FieldVariableResolver {
    public String[] resolveFieldVariable(String name);
}
